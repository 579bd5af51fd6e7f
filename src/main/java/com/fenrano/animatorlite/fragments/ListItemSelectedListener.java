/*
 * Treats a selection in the file list, such as one moved by keys, the same as a tap, by handing
 * the raw list position to onListItemChosen.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.AdapterView;

class ListItemSelectedListener implements AdapterView.OnItemSelectedListener {

  final TabletTitleFragment owner;
  ListItemSelectedListener(TabletTitleFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position,
      long id) {
    owner.onListItemChosen(parent, position);
  }

  /**
   * Left empty, so the chosen file and its loaded thumbnail stay when the selection is cleared.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    
  }

}
