/*
 * Gson target for a support-messages reply. Top-level "status" and "answer" map by field name, and
 * the answer's "answer_list" array gives one entry per message. Each entry carries recall, answer
 * and time text plus an id and its own status.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

public class AnswerSupportMessge {
    private int status;
    private Answer answer;

    public int getStatus() {
        return status;
    }

    public Answer getAnswer() {
        return answer;
    }

    public static class Answer{
        /**
         * Only this field needs an explicit key, because the JSON name "answer_list" differs from
         * the field name.
         */
        @SerializedName("answer_list")
        private AnswerList[] answerLists;

        public AnswerList[] getAnswerLists() {
            return answerLists;
        }

        /**
         * Every field here is matched to a JSON key of the same name; numeric fields stay 0 when
         * their key is missing.
         */
        public static class AnswerList{
            private String recall;
            private String answer;
            private String time;
            private int id;
            private int status;


            public int getId() {
                return id;
            }

            public String getRecall() {
                return recall;
            }

            public String getAnswer() {
                return answer;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }
        }
    }

}
