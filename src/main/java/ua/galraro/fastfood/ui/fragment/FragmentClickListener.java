/*
 * Callback through which fragments set the host's title, flagging dish screens.
 */
package ua.galraro.fastfood.ui.fragment;

public interface FragmentClickListener {

    void setTitle(final String title, final boolean isDish);
}
