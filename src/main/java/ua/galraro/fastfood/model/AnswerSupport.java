package ua.galraro.fastfood.model;

/**
 * Support response: status 1 is success, and message carries the support status text.
 */
public class AnswerSupport {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
