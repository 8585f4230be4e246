package com.callaren.sdk.handler;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Use to manager dialogs, when on dialog is dismissed, next dialog will be shown.
 * 
 */
public class DialogManager {
	// dialog Queue 
	private Queue<Dialog> dialogQueue;
	
	private static DialogManager SINGLETON;
	// Constructor
	private DialogManager() {
		// Insertion order is kept, so dialogs are shown first in, first out.
		dialogQueue = new LinkedList<Dialog>();
	}
	// singleton mode pattern 
	public static DialogManager getInstance(){
		// Double-checked locking without volatile on SINGLETON; only the synchronized block keeps
		// two instances from being created.
		if (SINGLETON == null) {
	         synchronized (DialogManager.class) {
	             if (SINGLETON == null) {
	            	 SINGLETON = new DialogManager();
	             }
	         }
		}
		return SINGLETON;
	}
	
	/**
     * Adds this dialog to queue.
     * @param dialog the dialog to show later
     */
	public boolean addDialog(Dialog dialog){
	   return	dialogQueue.offer(dialog);
	}

	 /**
     * Show Dialogs.
     */	              
    public void showDialogs() {
	        // Only one dialog is shown at a time; the next is polled only when the current one is
	        // dismissed. An empty queue just returns.
	        Dialog d = dialogQueue.poll();
	        if (d != null) {
	            d.show();
	            // The listener is set after show(); each dismissal triggers the next poll, until
	            // the queue is empty.
	            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
	                @Override
	                public void onDismiss(DialogInterface dialog) {
	                   showDialogs();
	                }
	            });
	        }
	}
	
	

}
