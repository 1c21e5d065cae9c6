/*
 * Tracks one print run: its printer, its renderer, its own copy of the page layouts and a status
 * code. onStart sets the status to 3, and onComplete sets it to 4 and onCancel to 5, each stamping
 * the time first. Every status change, direct setStatus calls included, is stored first and then
 * passed to the registered listener on the calling thread.
 */
package com.ixsalia.print.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrintJob {
    private long endTime;
    private String errorMessage;
    private String mName;
    private int mResultCode;
    private ArrayList<PrintLayout> pages;
    private Printer printer;
    private Renderer renderer;
    private long startTime;
    private int status;
    private StatusListener statusListener;

    public interface StatusListener {
        void onStatusChanged(PrintJob printJob, int status);
    }

    public PrintJob(String name, Printer printer, Renderer renderer, List<PrintLayout> pages) {
        this.mName = name;
        this.printer = printer;
        this.renderer = renderer;
        // The list is copied, so later changes to the caller's list don't alter the job's pages.
        this.pages = new ArrayList<>(pages);
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Completed (4) or cancelled (5).
     */
    public boolean isFinished() {
        return this.status == 4 || this.status == 5;
    }

    public List<PrintLayout> getPages() {
        return Collections.unmodifiableList(this.pages);
    }

    public Printer getPrinter() {
        return this.printer;
    }

    public Renderer getRenderer() {
        return this.renderer;
    }

    public void onStart() {
        this.startTime = System.currentTimeMillis();
        setStatus(3);
    }

    public void onComplete() {
        this.endTime = System.currentTimeMillis();
        setStatus(4);
    }

    public void onCancel() {
        this.endTime = System.currentTimeMillis();
        setStatus(5);
    }

    /**
     * The field is assigned before the callback, so isFinished called inside the listener already
     * sees the new value; with no listener set the change is silent.
     */
    public void setStatus(int status) {
        this.status = status;
        if (this.statusListener != null) {
            this.statusListener.onStatusChanged(this, status);
        }
    }

    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String toString() {
        return this.mName;
    }
}
