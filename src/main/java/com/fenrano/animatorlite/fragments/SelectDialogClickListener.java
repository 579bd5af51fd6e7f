/*
 * On click, hides the cover button and shows a cancelable stick select dialog built from the
 * fragment's selection setting and main view. It then enables the drawer list.
 */
package com.fenrano.animatorlite.fragments;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.fenrano.animator.dialog.StickSelectDialog;

class SelectDialogClickListener implements View.OnClickListener {

    final AnimationEditorFragment fragment;

    SelectDialogClickListener(AnimationEditorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {

        fragment.coverButton.setVisibility(View.GONE);
        DialogFragment newFragment = StickSelectDialog.newInstance(fragment.selectAllowed, fragment.mainView);
        newFragment.setCancelable(true);
        newFragment.show(fragment.getFragmentManager(), "selectDialog");
        fragment.drawerList.setEnabled(true);
    }
}
