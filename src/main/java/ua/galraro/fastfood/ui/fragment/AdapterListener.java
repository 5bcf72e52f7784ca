package ua.galraro.fastfood.ui.fragment;

/**
 * Интерфейс для обработки клика во фрагменте
 */

public interface AdapterListener {
    /**
     * Receives the id of the clicked element from the adapter.
     */
    void clickView(int id);
}
