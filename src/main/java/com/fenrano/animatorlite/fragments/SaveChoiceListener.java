package com.fenrano.animatorlite.fragments;

import com.fenrano.animator.dialog.ExitChoice;
import com.fenrano.animator.dialog.ExitListener;

/**
 * Class that tells the editor fragment what to do after the user has
 * made a choice in the exit dialog.
 */
class SaveChoiceListener implements ExitListener {

  final EditorFragment owner;

  SaveChoiceListener(EditorFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onExitChoice(ExitChoice choice) {
    // Any other choice does nothing and the editor stays open.
    if (choice == ExitChoice.WITHSAVE) {
      owner.saveAndExit();
    } else if (choice == ExitChoice.WITHOUTSAVE) {
      owner.returnToHome();
    }
  }

}
