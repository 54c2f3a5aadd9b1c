/*
 * Plain mutable record of twelve device description strings. The constructor assigns them in
 * parameter order, so callers must pass model first and display last or the fields end up swapped.
 */
package details;

public class DeviceDetails {
    public String model, manufacturer, brand, product, device, board, hardware, serial, release, build, fingerprint, display;

    public DeviceDetails(String model, String manufacturer, String brand, String product, String device, String board, String hardware, String serial, String release, String build, String fingerprint, String display) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.product = product;
        this.device = device;
        this.board = board;
        this.hardware = hardware;
        this.serial = serial;
        this.release = release;
        this.build = build;
        this.fingerprint = fingerprint;
        this.display = display;
    }
}
