package cn.lanlenix.en.model.collection;

import java.util.ArrayList;
import java.util.List;

/**
 * The body CollectionApi.uploadEventLog posts: the event list under "data".
 */
public class LogEventData {
    public List<LogEvent> data = new ArrayList<>();

    public LogEventData(LogEvent logEvent) {
        data.add(logEvent);
    }
}
