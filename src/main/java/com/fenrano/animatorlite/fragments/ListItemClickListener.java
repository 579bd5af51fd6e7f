/*
 * Passes the raw list position on unchanged; TabletTitleFragment.onListItemChosen itself treats 0
 * as the header and subtracts one for file rows.
 */
package com.fenrano.animatorlite.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards row clicks, header included, to TabletTitleFragment.onListItemChosen.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

  final TabletTitleFragment owner;
  ListItemClickListener(TabletTitleFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> l, View v, int position, long id) {
    owner.onListItemChosen(l, position);
  }

}
