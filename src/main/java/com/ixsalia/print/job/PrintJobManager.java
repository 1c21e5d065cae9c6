package com.ixsalia.print.job;

import com.ixsalia.print.device.PrintJob;

import java.util.ArrayList;
import java.util.List;

/**
 * The print jobs sent and not yet let go of: BluetoothPrinterManager.print adds each job, its
 * sender removes it once it is done with it.
 */
public final class PrintJobManager {
    private static final PrintJobManager INSTANCE = new PrintJobManager();
    private final List<PrintJob> jobs = new ArrayList<>();

    private PrintJobManager() {
    }

    public static PrintJobManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(PrintJob job) {
        this.jobs.add(job);
    }

    public synchronized boolean remove(PrintJob job) {
        return this.jobs.remove(job);
    }

    public synchronized List<PrintJob> getJobs() {
        return new ArrayList<>(this.jobs);
    }
}
