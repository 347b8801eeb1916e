/*
 * Prints part of a date-time context into a StringBuilder: variant 0 writes an instant as an
 * ISO-8601 UTC string ending in Z, and any other variant writes the zone region id. print returns
 * false when the needed value is absent and true after appending.
 */
package unnamed;

public final class TemporalPrinter implements ip2 {
    public final int variant;

    public TemporalPrinter(int i) {
        this.variant = i;
    }

    @Override // unnamed.ip2
    public final boolean print(aq2 context, StringBuilder sb) {
        boolean printed;
        switch (this.variant) {
            case 0:
                // Nanoseconds default to 0 when the temporal lacks that field.
                Long seconds = context.a(ek1.INSTANT_SECONDS);
                Long nanos = 0L;
                if (context.getTemporal().isSupported(ek1.NANO_OF_SECOND)) {
                    nanos = context.getTemporal().getLong(ek1.NANO_OF_SECOND);
                }
                if (seconds == null) {
                    printed = false;
                } else {
                    long epochSecond = seconds.longValue();
                    int nano = ek1.NANO_OF_SECOND.checkValidIntValue(nanos);
                    // Seconds are split into 10,000-year cycles so that years outside 0000-9999 print correctly
                    if (epochSecond >= -62167219200L) {
                        long shifted = epochSecond - 253402300800L;
                        long cycles = ObjectsCheck.floorDiv(shifted, 315569520000L) + 1;
                        LocalDateTime2 dateTime = LocalDateTime2.ofEpochSecond((shifted % 315569520000L + 315569520000L) % 315569520000L - 62167219200L, 0, ZoneOffset2.UTC);
                        if (cycles > 0) {
                            sb.append('+');
                            sb.append(cycles);
                        }
                        sb.append(dateTime);
                        // Appended when the seconds are zero so that a seconds field always
                        // appears.
                        if (dateTime.getSecond() == 0) {
                            sb.append(":00");
                        }
                    } else {
                        // Years before 0000 use truncating division, so cycles and the remainder
                        // are zero or negative, and the formatted year is then patched with the
                        // cycle count.
                        long shifted = epochSecond + 62167219200L;
                        long cycles = shifted / 315569520000L;
                        long remainder = shifted % 315569520000L;
                        LocalDateTime2 dateTime = LocalDateTime2.ofEpochSecond(remainder - 62167219200L, 0, ZoneOffset2.UTC);
                        int length = sb.length();
                        sb.append(dateTime);
                        if (dateTime.getSecond() == 0) {
                            sb.append(":00");
                        }
                        if (cycles < 0) {
                            // Year -10000 is rewritten by replacing its first two characters with
                            // cycles minus one; an exact cycle boundary inserts the signed count
                            // at the start; otherwise the unsigned count goes after the leading
                            // minus.
                            if (dateTime.getYear() == -10000) {
                                sb.replace(length, length + 2, Long.toString(cycles - 1));
                            } else if (remainder == 0) {
                                sb.insert(length, cycles);
                            } else {
                                sb.insert(length + 1, Math.abs(cycles));
                            }
                        }
                    }
                    if (nano != 0) {
                        sb.append('.');
                        // Adding 1000, 1000000 or 1000000000 and dropping the first digit pads the
                        // fraction to 3, 6 or 9 digits: 500000000 nanos prints .500 and 1500
                        // prints .000001500.
                        int i = nano % 1000000 == 0 ? (nano / 1000000) + 1000 : nano % 1000 == 0 ? (nano / 1000) + 1000000 : nano + 1000000000;
                        sb.append(Integer.toString(i).substring(1));
                    }
                    sb.append('Z');
                    printed = true;
                }
                break;
            default:
                Object zoneQuery = context.a.query(qp2.f);
                // A missing zone throws only when d is 0; otherwise it prints nothing and returns
                // false.
                if (zoneQuery == null && context.d == 0) {
                    throw new AppRuntimeException2("Unable to extract value: " + context.a.getClass());
                }
                dob zone = (dob) zoneQuery;
                if (zone == null) {
                    printed = false;
                } else {
                    sb.append(zone.getId());
                    printed = true;
                }
                break;
        }
        return printed;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return "Instant()";
            default:
                return "ZoneRegionId()";
        }
    }
}
