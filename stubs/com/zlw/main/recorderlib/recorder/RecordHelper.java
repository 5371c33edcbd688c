// Replacement for the recorder library: its states.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, FINISH }
}
