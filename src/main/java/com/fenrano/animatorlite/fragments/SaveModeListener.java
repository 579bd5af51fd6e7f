/*
 * Acts on the choice made in an exit dialog. WITHSAVE calls the editor's saveAndExit, WITHOUTSAVE
 * calls returnHome, and any other choice does nothing.
 */
package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ExitChoice;
import com.fenrano.animator.dialog.ExitListener;

class SaveModeListener implements ExitListener {
    
    final AnimationEditorFragment fragment;
    
    SaveModeListener(AnimationEditorFragment frag) {
        this.fragment = frag;
    }
    
    @Override
    public void onExitChoice(ExitChoice choice) {
        if (choice == ExitChoice.WITHSAVE) {
            fragment.saveAndExit();
        } else if (choice == ExitChoice.WITHOUTSAVE) {
            fragment.returnHome();
        }
    }
    
}
