// Stand-in for the APM library's event: its name, its parameters and extra info as JSON text.
package com.q1.sdk.apm.bean;

import java.util.HashMap;

public class ReportBean {
    public String eventName;
    public HashMap<String, Object> params;
    public String extInfo;
}
