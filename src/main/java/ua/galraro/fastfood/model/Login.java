/*
 * Gson target for a login reply. It carries a success code, a message and an account object, and
 * the account contributes only its numeric id taken from the "a_id" key.
 */
package ua.galraro.fastfood.model;

import com.google.gson.annotations.SerializedName;

public class Login {

    private int success;
    private String message;
    private Account account;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Account getAccount() {
        return account;
    }

    public static class Account{
        /**
         * Read from JSON key "a_id"; it stays 0 if the account object lacks that key.
         */
        @SerializedName("a_id")
        int id;

        public int getId() {
            return id;
        }

        @Override
        public String toString() {
            return "Account{" +
                    "id=" + id +
                    '}';
        }
    }
}
