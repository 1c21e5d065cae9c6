/*
 * Acts on a fixed target view rather than the clicked one. It focuses an EditText and may show the
 * keyboard, toggles a CheckBox, or flips any other view's selected state. Subclass hooks run
 * before and after, then the optional toggle callback.
 */
package com.ixsalia.util;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

public interface ViewClickListeners {

  public static class ToggleClickListener implements View.OnClickListener{
    
    public static interface OnToggleListener{
      void onToggled(View v, boolean isSelect);
    }
    
    private Context mContext;
    private View view;
    private OnToggleListener listener;
    private boolean showKeyboard;
    
    public ToggleClickListener(Context context, View v){
      // showKeyboard defaults to true.
      this(context, v, true);
    }

    public ToggleClickListener(Context context, View v, boolean showKeyboard){
      this.mContext = context;
      this.view = v;
      this.showKeyboard=showKeyboard;
    }

    @Override
    public void onClick(View v) {
      // onPreClick runs even for a disabled target, receiving false before the early return.
      onPreClick(view.isEnabled());
      if(!view.isEnabled()) return;
      // Returning true from interceptClick skips the action, onPostClick and the listener.
      if(interceptClick(v, view)) return;
      if(view instanceof EditText){
        view.requestFocus();
          if(showKeyboard){
              ActivityTracker.showSoftInput(mContext, view);
          }
      }else if(view instanceof CheckBox){
        ((CheckBox)view).toggle();
      }else{
        view.setSelected(!view.isSelected());
      }
      onPostClick(v, view);
      // The listener gets the target's isSelected value after the change.
      if(listener != null)
      listener.onToggled(v, view.isSelected());
    }
    
    protected boolean interceptClick(View v, View target){
      return false;
    }
    
    protected void onPreClick(boolean canClick){
      
    }
    
    protected void onPostClick(View v, View target){
      
    }
    
  }
}
