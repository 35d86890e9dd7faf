package cn.lanlenix.en.model.collection;

/**
 * The device log CollectionApi.uploadDeviceLog sends to the collection center as JSON.
 */
public class LogDevice {
}
