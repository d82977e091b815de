package app.ui;

import android.view.View;

import com.pellezo.lte4g5g.onlymode.ui.DataUsageFrag;

import java.util.Objects;

/**
 * Every click triggers onBackPressed on whatever fragment.requireActivity() returns; the clicked view is
 * ignored.
 */
public final class BackClickListener implements View.OnClickListener {

    public final DataUsageFrag fragment;

    public BackClickListener(DataUsageFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DataUsageFrag fragment = this.fragment;

        Objects.requireNonNull(fragment, "this$0");

        fragment.requireActivity().onBackPressed();
    }

}
