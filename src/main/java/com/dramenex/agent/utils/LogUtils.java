/*
 * Wraps android.util.Log behind the DEBUG switch, builds tags from a fixed prefix or from the
 * calling class, method and line, offers a PrintStream that turns printed lines into warning logs,
 * and dumps an object's instance fields as JSON. With DEBUG false, every d, w, e and debug call
 * skips logging. Caller-based tags rely on a fixed stack depth, so the one-argument d, w and e
 * must be called directly by the code being tagged.
 */
package com.dramenex.agent.utils;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Log工具类
 */
@SuppressWarnings("unused")
public class LogUtils {

    private static final String TAG = "DramenexAgent";
    private static final String LOG_PREFIX = "DramenexAgent";
    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();
    private static final int MAX_LOG_TAG_LENGTH = 23;
    public static final boolean DEBUG = false;

    public static String makeLogTag(String str) {
        // Keeps the tag within 23 characters: the prefix has 13, so suffixes up to 10 are appended
        // whole and longer ones are cut to 9, e.g. "MainActivity" gives "DramenexAgentMainActiv"
        // (22 characters).
        if (str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }
        return LOG_PREFIX + str;
    }

    //打印调用行
    private static StackTraceElement getCallerStackTraceElement() {
        // On Android, frames 0 and 1 belong to the stack walk itself, 2 is this method and 3 the
        // d, w or e wrapper, so index 4 is the code that called the wrapper.
        return Thread.currentThread().getStackTrace()[4];
    }

    private static String makeLogTag(StackTraceElement element) {
        if (element == null) {
            return makeLogTag("service");
        }
        String callerClazzName = element.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
        // Produces tags like "LoginActivity.onCreate(L:42)" from the simple class name; this form
        // is not cut to 23 characters.
        return String.format(Locale.CHINA, "%s.%s(L:%d)", callerClazzName, element.getMethodName(), element.getLineNumber());
    }

    public static void d(String msg) {
        if (DEBUG)
            Log.d(makeLogTag(getCallerStackTraceElement()), msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG)
            Log.d(tag, msg);

    }

    public static void w(String msg) {
        if (DEBUG)
            Log.w(makeLogTag(getCallerStackTraceElement()), msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG)
            Log.w(tag, msg);
    }

    public static void e(String msg) {
        if (DEBUG)
            Log.e(makeLogTag(getCallerStackTraceElement()), msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG)
            Log.e(tag, msg);
    }

    public static void debug(String msg) {
        if (DEBUG)
            Log.d(TAG, msg);
    }

    public static PrintStream printStream;
    /**
     * Line buffer shared by printStream; being static, partial lines from every user accumulate
     * together until the next println.
     */
    private static StringBuffer sb = new StringBuffer();
    private static OutputStream outputStream = new OutputStream() {
        @Override
        public void write(int i) throws IOException {
        }
    };

    static {
        // print(String) only appends to sb; println(String) logs the buffer plus the new text as
        // one warning and then empties it. Only these two methods are overridden, and anything
        // reaching the underlying stream is discarded because its write does nothing.
        printStream = new PrintStream(outputStream) {
            @Override
            public void print(String str) {
                sb.append(str);
            }

            @Override
            public void println(String str) {
                w(sb.append(str).toString());
                sb.delete(0, sb.length());
            }
        };
    }

    /**
     * 打印对象
     */
    public static String toString(Object o) {
        // Collects instance fields from the object's class and each superclass up to Object, e.g.
        // "User:{"name":"Ann","age":3}"; a null object or any exception gives an empty string.
        try {
            JSONObject jo = new JSONObject();
            StringBuilder sb = new StringBuilder();
            Class clazz = o.getClass();
            sb.append(clazz.getSimpleName()).append(":");
            // Subclass fields are put first, so a superclass field with the same name overwrites
            // that entry in the JSON.
            while (clazz != null && clazz != Object.class) {
                getField(o, clazz, jo);
                clazz = clazz.getSuperclass();
            }
            return sb.append(jo.toString()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static void getField(Object o, Class cl, JSONObject jo) {
        try {
            Field[] fields = cl.getDeclaredFields();
            for (Field field : fields) {
                int mod = field.getModifiers();
                // Static, final and transient fields are skipped, so constants and final instance
                // fields never appear.
                if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || Modifier.isTransient(mod)) {
                    continue;
                }
                field.setAccessible(true);
                // In org.json a null value removes the key, so null fields are omitted; any
                // exception ends this class's loop, but toString still goes on to the superclass.
                jo.put(field.getName(), field.get(o));
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
