package cn.lanlenix.en.model.collection;

/**
 * One event log entry; CollectionApi.uploadEventLog stamps the send time (epoch milliseconds) on it.
 */
public class LogEvent {
    public long upload_timestamp;
}
