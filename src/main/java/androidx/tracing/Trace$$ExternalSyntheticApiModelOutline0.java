/*
 * Static helpers with no shared state that each construct and return one new Android framework
 * object (a job content-trigger URI, a WebView tracing-config builder, or a WebView message) from
 * the given arguments; the overloads are told apart only by their parameter lists.
 */
package androidx.tracing;

import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int i) {
        // The int argument is passed unchanged as the trigger's flags.
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static /* synthetic */ TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    public static /* synthetic */ WebMessage m(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }

    public static /* synthetic */ void m_2() {
    }

    public static /* synthetic */ void m$1() {
    }
}
