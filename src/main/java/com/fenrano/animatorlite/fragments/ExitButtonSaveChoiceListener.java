/*
 * Acts on the user's answer in the exit dialog: WITHSAVE saves and exits, WITHOUTSAVE returns to
 * the home screen, and this listener ignores any other choice.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ExitChoice;
import com.fenrano.animator.dialog.ExitListener;

class ExitButtonSaveChoiceListener implements ExitListener {

    final EditorFragment owner;

    ExitButtonSaveChoiceListener(EditorFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onExitChoice(ExitChoice exitChoice) {
        if (exitChoice == ExitChoice.WITHSAVE) {
            owner.saveAndExit();
            return;
        }

        if (exitChoice == ExitChoice.WITHOUTSAVE) {
            owner.returnToHome();
        }
    }
}
