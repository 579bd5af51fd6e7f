/*
 * Handles the exit dialog's answer for the animation editor: WITHSAVE saves and exits, WITHOUTSAVE
 * returns home without saving, and any other choice is ignored.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ExitChoice;
import com.fenrano.animator.dialog.ExitListener;

class FragmentSaveChoiceListener implements ExitListener {

    final AnimationEditorFragment fragment;
    FragmentSaveChoiceListener(AnimationEditorFragment f) {
        this.fragment = f;
    }

    @Override
    public void onExitChoice(ExitChoice exitChoice) {
        if (exitChoice == ExitChoice.WITHSAVE) {
            fragment.saveAndExit();
            return;
        }

        if (exitChoice == ExitChoice.WITHOUTSAVE) {
            fragment.returnHome();
            return;
        }
    }
}
