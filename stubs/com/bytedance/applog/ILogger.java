// Stand-in for AppLog's logger hook: AppLog writes each recorded call to it.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
