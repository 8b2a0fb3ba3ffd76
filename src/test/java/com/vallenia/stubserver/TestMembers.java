package com.vallenia.stubserver;

import java.util.HashMap;
import java.util.Map;

/** Test code only: makes an account a paid member in the server stand-in, whose billing answers unpaid. */
public final class TestMembers {
    private TestMembers() {
    }

    /** Makes the user of phone a member of a yearly package with this daily conversion limit. */
    public static void setMember(String phone, int dayLimit) {
        Map<String, Object> auth = new HashMap<>();
        auth.put("file_maxsize", "500");
        auth.put("file_limit_num", String.valueOf(dayLimit));
        auth.put("have_watermark", "0");
        auth.put("table_merge", "1");
        auth.put("batch_process", "1");
        Map<String, Object> vip = new HashMap<>();
        vip.put("name", "年卡会员");
        vip.put("exptime", String.valueOf(System.currentTimeMillis() / 1000 + 86400 * 365));
        vip.put("package_id", "3");
        vip.put("package_auth", auth);
        synchronized (StubServer.class) {
            StubServer.usersByPhone.get(phone).vip = vip;
        }
    }
}
