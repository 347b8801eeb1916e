/*
 * Builder over a latitude/longitude message. The getters read straight from the LatLngMessage held
 * in instance. Each setter calls copyOnWrite first and then writes through LatLngMessage's static
 * writer.
 */
package unnamed;

public final class LocationBuilder extends GeneratedBuilder implements LatLngOrBuilder {
    @Override
    public double getLatitude() {
        return ((LatLngMessage) this.instance).getLatitude();
    }

    @Override
    public double getLongitude() {
        return ((LatLngMessage) this.instance).getLongitude();
    }

    public final void setLatitude(double d) {
        copyOnWrite();
        LatLngMessage.writeLatitude((LatLngMessage) this.instance, d);
    }

    public final void setLongitude(double d) {
        copyOnWrite();
        LatLngMessage.writeLongitude((LatLngMessage) this.instance, d);
    }

    public LocationBuilder(MessageBase messageBase) {
        super(messageBase);
    }
}
