/*
 * ReportSender that never sends and never permits an upload: both methods always return false.
 */
package com.lorvelia.tianeye;

class NoOpReporter implements ReportSender {


    @Override
    public boolean send(String event) {
        return false;
    }

    @Override
    public boolean isUploadAllowed(String event) {
        return false;
    }
}
