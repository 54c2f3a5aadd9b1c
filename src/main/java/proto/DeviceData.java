/*
 * Plain mutable holder of device description strings, all null until assigned.
 */
package proto;

public class DeviceData {
    public String model, manufacturer, brand, product, device, board, hardware, serial, release, build, fingerprint, display;
}
