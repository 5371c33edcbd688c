// Replacement for the recorder library: records the microphone with AudioRecord on a worker thread into a WAV file
// (16 kHz, mono, 16-bit PCM) under <external files dir>/Record/; states and the file reach the main thread.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private static final int SAMPLE_RATE = 16000;
    private static final int HEADER_SIZE = 44;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private volatile RecordState state = RecordState.IDLE;

    public static RecordManager getInstance() {
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    // WAV is the only format, and the one written.
    public void changeFormat(RecordConfig.RecordFormat format) {
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public RecordState getState() {
        return state;
    }

    public void start() {
        File dir = new File(application.getExternalFilesDir(null), "Record");
        dir.mkdirs();
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        state = RecordState.RECORDING;
        mainHandler.post(() -> stateListener.onStateChange(RecordState.RECORDING));
        new Thread(() -> record(file)).start();
    }

    // The worker ends its loop, writes the header, then FINISH, the file and IDLE follow on the main thread.
    public void stop() {
        if (state == RecordState.RECORDING) state = RecordState.FINISH;
    }

    private void record(File file) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        byte[] buffer = new byte[bufferSize];
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            wav.write(new byte[HEADER_SIZE]);
            audioRecord.startRecording();
            do {
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read > 0) wav.write(buffer, 0, read);
            } while (state == RecordState.RECORDING);
            audioRecord.stop();
            wav.seek(0);
            wav.write(header((int) wav.length() - HEADER_SIZE));
            mainHandler.post(() -> {
                stateListener.onStateChange(RecordState.FINISH);
                resultListener.onResult(file);
                state = RecordState.IDLE;
                stateListener.onStateChange(RecordState.IDLE);
            });
        } catch (IOException e) {
            mainHandler.post(() -> {
                state = RecordState.IDLE;
                stateListener.onError(e.toString());
            });
        } finally {
            audioRecord.release();
        }
    }

    private static byte[] header(int dataSize) {
        return ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(dataSize)
                .array();
    }
}
