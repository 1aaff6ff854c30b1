package com.belbelor.bm500.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Constants {

    /**
     * The tester's data service; it is also what the tester advertises, so scans filter on it.
     */
    public static final UUID BM500_SCAN_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    /**
     * Services searched for the notify and write characteristics after connecting.
     */
    public static final UUID[] CONNECT_SERVICE_UUID_ARRAY = {BM500_SCAN_UUID};

    public static final UUID BM500_NOTIFY_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID BM500_WRITE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    /**
     * Lower-case language code (as in R.array.language_flag) to the folder of the help PDFs.
     */
    public static final Map<String, String> PDF_PATH = new HashMap<>();

    static {
        PDF_PATH.put("en", "EN");
        PDF_PATH.put("zh_cn", "CN");
        PDF_PATH.put("zh_tw", "TW");
        PDF_PATH.put("ja", "JP");
        PDF_PATH.put("de", "DE");
        PDF_PATH.put("fr", "FR");
        PDF_PATH.put("it", "IT");
        PDF_PATH.put("ru", "RU");
        PDF_PATH.put("pt", "PT");
        PDF_PATH.put("es", "ES");
    }
}
