/*
 * A mutable record of one logged flow event, with a getter and a setter for each field. The
 * ten-argument constructor sets every field in the order its parameters are declared. Nothing here
 * checks, converts or derives a value.
 */
package cn.lanlenix.en.model.collection;

/**
 * One row of the LOG_FLOW table that LogFlowDao reads and writes.
 */
public class LogFlow {
    /**
     * Boxed, unlike the other numbers, so it can hold null. The other numeric fields are
     * primitives and can never be null.
     */
    private Long id;
    private String flow_id;
    private String flow_type;
    private int event_type_id;
    private long timestamp;
    private String screen_name;
    private int network;
    private int operator;
    private String session_id;
    /**
     * Kept as plain text; nothing in this class parses it.
     */
    private String data;

    /**
     * Arguments are positional and several share a type, for example the two String ids and the
     * ints network and operator. Swapping two of them still compiles and stores the wrong values.
     */
    public LogFlow(Long id, String flow_id, String flow_type, int event_type_id, long timestamp, String screen_name,
                   int network, int operator, String session_id, String data) {
        this.id = id;
        this.flow_id = flow_id;
        this.flow_type = flow_type;
        this.event_type_id = event_type_id;
        this.timestamp = timestamp;
        this.screen_name = screen_name;
        this.network = network;
        this.operator = operator;
        this.session_id = session_id;
        this.data = data;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    /**
     * The accessor names keep the fields' underscores, for example getFlow_id and setSession_id.
     */
    public String getFlow_id() { return flow_id; }
    public void setFlow_id(String flow_id) { this.flow_id = flow_id; }
    public String getFlow_type() { return flow_type; }
    public void setFlow_type(String flow_type) { this.flow_type = flow_type; }
    public int getEvent_type_id() { return event_type_id; }
    public void setEvent_type_id(int event_type_id) { this.event_type_id = event_type_id; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getScreen_name() { return screen_name; }
    public void setScreen_name(String screen_name) { this.screen_name = screen_name; }
    public int getNetwork() { return network; }
    public void setNetwork(int network) { this.network = network; }
    public int getOperator() { return operator; }
    public void setOperator(int operator) { this.operator = operator; }
    public String getSession_id() { return session_id; }
    public void setSession_id(String session_id) { this.session_id = session_id; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
