// Stand-in for AlertView 1.0.3 (com.bigkoo), written for this project: told which button of an AlertView was
// tapped (-1: cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
