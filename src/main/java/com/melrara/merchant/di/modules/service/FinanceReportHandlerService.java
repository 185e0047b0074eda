/*
 * Downloads finance reports inside a started service and shows their progress as notifications. An
 * intent carries a serialized download record. onStartCommand checks the intent and handleIntent
 * unpacks the record. downloadReport then builds an Rx chain that fetches the URL through the
 * injected repository and passes the response body to writeResponseBodyToDisk. That method copies
 * the bytes into shared Downloads storage and pushes DownloadProgress snapshots into a subject. A
 * sampled observer on the main thread turns each snapshot into a progress, completion or failure
 * notification. Every subscription goes into one CompositeDisposable that onDestroy disposes, and
 * onDestroy also clears the notification manager so later updates post nothing.
 */
package com.melrara.merchant.di.modules.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.content.FileProvider;

import cdn.CdnSkuRepository;

import com.melrara.merchant.live.R;

import dagger.android.DaggerService;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import log.Logger;

import okhttp3.ResponseBody;

import records.DownloadRecord;

import storage.ExternalStorage;

public class FinanceReportHandlerService extends DaggerService {

    /**
     * Set in onCreate and cleared in onDestroy. showNotification checks it for null, so snapshots
     * that arrive after destruction are dropped.
     */
    private NotificationManager notificationManager;
    /**
     * Holds the download subscription and each sampler subscription added in
     * createProgressObserver. Disposing it in onDestroy cancels running downloads together with
     * their notification updates.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Inject
    public CdnSkuRepository mCdnRepository;

    @Inject
    public ExternalStorage mStorageUtil;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Fills mCdnRepository and mStorageUtil before any start command can reach downloadReport
        // or writeResponseBodyToDisk.
        AndroidInjection.inject(this);
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On API 26+ the channel must exist before the first notify, or notifications built with
        // its id are not shown.
        createNotificationChannel();
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must equal the id passed to the builder in createNotificationBuilder, because
            // notifications refer to their channel only by this string.
            String NOTIFICATION_CHANNEL_ID = "melrara_merchant_6";
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "MELRARA MERCHANT REPORT CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.notification_channel_report_description));
            // Sound, lights and vibration are turned off so the repeated progress updates do not
            // alert the user.
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Creating a channel with an id that already exists updates that channel instead of
            // adding a second one, so this can run on every onCreate.
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        notificationManager = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent; with no record to
        // process, the service stops.
        if (intent != null) {
            if (intent.hasExtra("FinanceReportData")) {
                handleIntent(intent);
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart comes back through the null-intent branch above.
        return START_STICKY;
    }

    public final void handleIntent(Intent intent) {
        try {
            // A missing extra or one of another type throws here, and the catch below only logs
            // the exception.
            DownloadRecord downloadRecord = (DownloadRecord) intent.getSerializableExtra("FinanceReportData");

            // Both the file name and the URL must be non-empty, otherwise nothing is fetched.
            if (!downloadRecord.getFileName().isEmpty() && !downloadRecord.getDownloadURL().isEmpty())
                downloadReport(downloadRecord.getDownloadURL(), downloadRecord.getFileName());

        } catch (Exception exc) {
            Logger.error(exc);
        }
    }

    public final void downloadReport(String mUrl, String mFileName) {
        try {
            // subscribeOn(io) starts the fetch off the main thread. The flatMap write runs
            // synchronously on whichever thread emits the response, and only the final Boolean is
            // delivered on the main thread.
            DisposableObserver<Boolean> observer = mCdnRepository.fetchData(mUrl)
                    .flatMap(response -> writeDownload(mFileName, response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean status) {
                            // status is true when the body was fully copied and false when
                            // writeResponseBodyToDisk caught an IOException.
                            Logger.info("writeResponseBodyToDisk - %s", status);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Fetch errors and non-IO exceptions thrown during the write arrive
                            // here, and no notification is posted for them.
                            Logger.error(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Ties the download to the service lifetime, so onDestroy cancels it.
            mCompositeDisposable.add(observer);
        } catch (Exception exc) {
            Logger.error(exc);
        }
    }

    /**
     * Gives the write the shape of a flatMap function. The copy itself happens when flatMap calls
     * it, and the returned Observable only carries the outcome.
     */
    private ObservableSource<Boolean> writeDownload(String mFileName, ResponseBody response) throws Throwable {
        return writeResponseBodyToDisk(response, mFileName);
    }

    /**
     * Copies the body synchronously on the calling thread and returns a single-item Observable:
     * true on success, false after an IOException. Progress travels through a PublishSubject that
     * is sampled every two seconds with emitLast set to true. At most one notification update per
     * interval therefore reaches the main thread.
     */
    public final Observable<Boolean> writeResponseBodyToDisk(ResponseBody response, String filename) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        // The millisecond clock cut to an int gives each download its own notification id, so
        // concurrent downloads get separate notifications. Two downloads started in the same
        // millisecond would share one.
        int notificationId = (int) System.currentTimeMillis();
        // The same mutable object is emitted again and again, so the observer reads whatever state
        // it holds at delivery time. progress is volatile so the main thread sees the latest
        // value.
        DownloadProgress downloadProgress = new DownloadProgress(notificationId);
        PublishSubject<DownloadProgress> downloadProgressRelay = PublishSubject.create();
        // Failures while closing the streams are reported like failed downloads
        try {
            try {
                Logger.info("onSuccess writeResponseBodyToDisk %s", notificationId);
                downloadProgress.setNotificationBuilder(createNotificationBuilder());
                // Subscribes before the first emission, because a PublishSubject drops items sent
                // while nobody is subscribed.
                downloadProgressRelay.sample(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread(), true)
                        .subscribe(createProgressObserver());
                downloadProgress.setProgress(0);
                downloadProgress.setFileName(filename);
                emitProgress(downloadProgressRelay, downloadProgress);

                // A 4096-byte buffer, so each read copies at most that many bytes.
                byte[] fileReader = new byte[4096];
                // OkHttp reports -1 when the length is unknown. Both the percent computation and
                // the branch after the loop treat any value of zero or below as unknown.
                long contentLength = response.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = response.byteStream();

                Uri futureReportFileUri = null;

                // API 29+ inserts a MediaStore Downloads row under Download/MelraRa Merchant. Older
                // versions write into the storage download directory and expose the file through
                // FileProvider. Its authority "com.melrara.merchant.live.fileprovider" has to match
                // the provider the app declares.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "MelraRa Merchant");
                    futureReportFileUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                    outputStream = resolver.openOutputStream(futureReportFileUri);
                } else {
                    // Joins the storage helper's download directory with the record's file name.
                    // FileOutputStream truncates an existing file of that name.
                    File resultFile = new File(mStorageUtil.getDownloadDirectory() + File.separator + filename);
                    outputStream = new FileOutputStream(resultFile);
                    futureReportFileUri = FileProvider.getUriForFile(getApplicationContext(), String.format("%s.%s", "com.melrara.merchant.live", "fileprovider"), resultFile);
                }

                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    fileSizeDownloaded += read;

                    // Example: 8192 of 20000 bytes gives 819200 / 20000 = 40.96, truncated to 40.
                    // Multiplying as a long avoids int overflow on large files. With an unknown
                    // length pct stays 0 for the whole loop.
                    int pct = contentLength > 0 ? (int) ((double) (fileSizeDownloaded * 100L) / contentLength) : 0;

                    Logger.info("file progress -> " + notificationId + " - " + pct);

                    outputStream.write(fileReader, 0, read);

                    // pct reaches 100 only when the bytes read equal contentLength. Attaching the
                    // URI at that point is what tells the observer the download has finished.
                    if (pct == 100) {
                        // Grants read access to the report URI for the named package before the
                        // URI is put into the snapshot.
                        getApplicationContext().grantUriPermission("com.melrara.merchant.live", futureReportFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        downloadProgress.setFileUri(futureReportFileUri);
                    }
                    downloadProgress.setProgress(pct);
                    emitProgress(downloadProgressRelay, downloadProgress);
                }

                // Pushes any buffered bytes to the output before the finally blocks close it.
                outputStream.flush();

                // With an unknown size the loop never set 100, so completion and the URI are set
                // here, after every byte has been written.
                if (contentLength <= 0) {
                    getApplicationContext().grantUriPermission("com.melrara.merchant.live", futureReportFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    downloadProgress.setFileUri(futureReportFileUri);
                    downloadProgress.setProgress(100);
                    emitProgress(downloadProgressRelay, downloadProgress);
                }

                // Even though this returns from inside try, both finally blocks still close the
                // streams and complete the subject before the caller gets the Observable.
                return Observable.just(true);
            } catch (IOException e) {
                Logger.error(e);
                // The failed flag on the shared snapshot is what makes the observer switch to the
                // failure notification.
                downloadProgress.setFailed(true);
                emitProgress(downloadProgressRelay, downloadProgress);
                return Observable.just(false);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            Logger.error(e);
            downloadProgress.setFailed(true);
            emitProgress(downloadProgressRelay, downloadProgress);
            return Observable.just(false);
        } finally {
            // Completing the subject ends its sampler; the last state is still delivered.
            downloadProgressRelay.onComplete();
        }
    }

    /**
     * Each download gets its own observer. onSubscribe adds the sampler subscription to the shared
     * composite so onDestroy can stop its updates.
     */
    public final Observer<DownloadProgress> createProgressObserver() {
        return new Observer<DownloadProgress>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.info(" First onSubscribe : %s", d.isDisposed());
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(DownloadProgress value) {
                Logger.info(" First onNext value : %s", value.getProgress());
                // Values from 0 to 99 show a progress bar; any other value, including 100, goes to
                // the completion notification.
                if (value.getProgress() < 100 && value.getProgress() >= 0) {
                    showProgress(value);
                } else {
                    showComplete(value);
                }

                // A failed snapshot then overwrites that notification with the failure text,
                // because both use the same notification id.
                if (value.hasFailed()) {
                    showFailure(value);
                    onComplete();
                }

                // Calls the empty onComplete below; the subscription actually ends when the
                // subject completes in writeResponseBodyToDisk.
                if (value.getFileUri() != null) {
                    onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(" First onError : %s", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public final void emitProgress(PublishSubject<DownloadProgress> downloadProgressRelay, DownloadProgress value) {
        // Every snapshot enters the subject through here. The sampler decides which of them reach
        // the observer.
        downloadProgressRelay.onNext(value);
    }

    public final void showFailure(DownloadProgress downloadProgress) {
        downloadProgress.getNotificationBuilder()
                .setContentTitle(String.format(Locale.getDefault(), "%s %s %s", "Report", downloadProgress.getFileName(), "download failed"))
                .setContentText("Please export the report again")
                .setProgress(0, 0, false);
        // setProgress(0, 0, false) above removes the progress bar from the notification.
        showNotification(downloadProgress.getNotificationId(), downloadProgress.getNotificationBuilder());
    }

    public final void showProgress(DownloadProgress downloadProgress) {
        // The builder is shared across updates, so fields set earlier, such as the small icon,
        // carry over. A maximum of 100 lets progress map directly to percent.
        downloadProgress.getNotificationBuilder()
                .setContentTitle(String.format(Locale.getDefault(), "%s %s", "Report", downloadProgress.getFileName()))
                .setContentText("Downloading" + String.format(Locale.getDefault(), "  %d%s", downloadProgress.getProgress(), "%"))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_finance))
                .setProgress(100, downloadProgress.getProgress(), false);
        showNotification(downloadProgress.getNotificationId(), downloadProgress.getNotificationBuilder());
    }

    public final void showComplete(DownloadProgress downloadProgress) {
        Logger.info("updateNotificationBuilderAsFinished");
        Intent intent = new Intent();
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The read-grant flag lets the app that opens the report read its content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The snapshot's file URI must be non-null here, because getMimeType calls getScheme on
        // it.
        intent.setDataAndType(downloadProgress.getFileUri(), getMimeType(downloadProgress.getFileUri()));
        // FLAG_IMMUTABLE is required when targeting API 31+. The data URI in the intent keeps each
        // report's PendingIntent distinct from other reports.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        downloadProgress.getNotificationBuilder()
                .setContentTitle(String.format(Locale.getDefault(), "%s %s %s", "Report", downloadProgress.getFileName(), "download complete"))
                .setContentText(String.format(Locale.getDefault(), "%s", "View report"))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_finance))
                .setProgress(0, 0, false)
                .setContentIntent(pendingIntent);
        showNotification(downloadProgress.getNotificationId(), downloadProgress.getNotificationBuilder());
    }


    public final Builder createNotificationBuilder() {
        // Uses the same channel id as createNotificationChannel. With auto-cancel off, the
        // notification stays after it is tapped.
        return new Builder(this, "melrara_merchant_6")
                .setSmallIcon(R.drawable.ic_melrara_logo)
                .setAutoCancel(false)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    public final String getMimeType(Uri uri) {
        String mimeType;
        // MediaStore and FileProvider both return content URIs, whose type the resolver gets from
        // the provider. Other schemes fall back to the extension table.
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = getApplicationContext().getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    public final void showNotification(int notificationId, NotificationCompat.Builder builder) {
        // Skips posting once onDestroy has cleared the manager, which covers snapshots still
        // delivered after destruction.
        if (notificationManager != null) {
            notificationManager.notify(notificationId, builder.build());
        }
    }

    /**
     * Mutable state of a single download. The download thread writes it and the main-thread
     * observer reads it, and only progress is volatile.
     */
    public static class DownloadProgress {
        private boolean hasFailed;
        private volatile int progress;
        private String fileName;
        private int notificationID;
        /**
         * Null until the download finishes; a non-null value is how the observer recognizes
         * completion.
         */
        private Uri futureReportFileUri;
        private Builder notificationBuilder;


        public DownloadProgress(int notificationID) {
            this.notificationID = notificationID;
        }

        public boolean hasFailed() {
            return hasFailed;
        }

        public int getProgress() {
            return progress;
        }

        public String getFileName() {
            return fileName;
        }

        public int getNotificationId() {
            return notificationID;
        }

        public Uri getFileUri() {
            return futureReportFileUri;
        }

        public Builder getNotificationBuilder() {
            return notificationBuilder;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUri(Uri futureReportFileUri) {
            this.futureReportFileUri = futureReportFileUri;
        }

        public void setFailed(boolean failed) {
            this.hasFailed = failed;
        }

        public void setNotificationBuilder(Builder notificationBuilder) {
            this.notificationBuilder = notificationBuilder;
        }
    }

}
