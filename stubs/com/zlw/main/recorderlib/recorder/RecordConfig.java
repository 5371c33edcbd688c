// Replacement for the recorder library: its output format.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat { WAV }
}
