package com.torvatro.android.buckeye.service;

import unnamed.BaseDownloadingService;

/** The job service that the manifest declares for the download jobs; the work is the base class's. */
public class DownloadingJobService extends BaseDownloadingService {
}
