/*
 * Carries a single success flag, read through isSuccess.
 */
package ua.galraro.fastfood.model.db;

public class Answer {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
