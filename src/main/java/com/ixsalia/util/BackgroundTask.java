/*
 * Runs a subclass's doInBackground on a two-thread executor and reports back on the main thread.
 * The background code stores its outcome in result and calls sendMessage with successCode or
 * failCode. The main-looper handler then passes result to the callback's onSuccess or onFailure.
 */
package com.ixsalia.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class BackgroundTask<T>{
  
  public static interface ResultCallback<T>{
    void onFailure(T result);
    void onSuccess(T result);
  }
  
  ResultCallback callback;
  public T result;
  public int successCode = 1, failCode = 0;
  ScheduledThreadPoolExecutor executor;
  Handler handler;
  String argument;
  int poolSize = 2;
  
  public BackgroundTask(ResultCallback<T> callback, String argument){
    this.callback = callback;
    this.argument = argument;
    this.executor = new ScheduledThreadPoolExecutor(poolSize);
    this.handler = new Handler(Looper.getMainLooper()){
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than successCode, failCode included, goes to onFailure, and result is
        // read on the main thread when the message arrives.
        if(msg.what == BackgroundTask.this.successCode){
          BackgroundTask.this.callback.onSuccess(result);
        }else{
          BackgroundTask.this.callback.onFailure(result);
        }
        // Clears any queued outcomes and drops the handler, so a task reports once.
        handler.removeMessages(failCode);
        handler.removeMessages(successCode);
        handler = null;
      };
    };
  }
  
  public abstract void doInBackground(BackgroundTask task, String args);
  
  public void execute(){
    Runnable task = new Runnable(){
      @Override
      public void run() {
        doInBackground(BackgroundTask.this, argument);
      }
    };
    executor.execute(task);
    // shutdown still runs the submitted task but refuses new ones.
    executor.shutdown();
  }
  
  public void sendMessage(int what){
    handler.sendEmptyMessage(what);
  }
}
