package com.didi.onehybrid.api.wrapper;

/** A console message of the page. */
public interface IConsoleMessage {
    enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    MessageLevel getMessageLevel();

    String getMessage();

    String getSourceId();

    int getLineNumber();

    Object getOriginEntity();
}
