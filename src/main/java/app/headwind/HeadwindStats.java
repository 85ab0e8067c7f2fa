/*
 * Holds weather fetch bookkeeping in final, nullable fields: when and where the last successful
 * request happened, which provider served it, and when a request failed. HeadwindStatsSerializer,
 * reached through Companion, writes and reads it, using serializers[3] for the provider and the
 * seen-mask constructor when decoding. defaultJson keeps the encoded form of the all-null
 * instance. copy$default builds a changed copy, and equals, hashCode and toString cover the four
 * fields in declaration order.
 */
package app.headwind;

import app.chart.GpsCoordinates;
import app.weatherprovider.WeatherProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;

public final class HeadwindStats {
    public static final HeadwindStatsCompanion Companion = new HeadwindStatsCompanion();
    /**
     * Slot 3 feeds the provider element in HeadwindStatsSerializer; slots 0 to 2 stay null because
     * that serializer names LongSerializer and GpsCoordinatesSerializer directly.
     */
    public static final KSerializer[] serializers = new KSerializer[]{null, null, null, WeatherProvider.Companion.serializer()};
    /**
     * Runs during static initialization in textual order, so Companion must be assigned above it.
     * Json.Default does not encode defaults, so each null field is skipped and the text is an
     * empty JSON object.
     */
    public static final String defaultJson = Json.Default.encodeToString(Companion.serializer(), new HeadwindStats(null, null, null, null));
    
    public final Long lastSuccessfulWeatherRequest;
    public final GpsCoordinates lastSuccessfulWeatherPosition;
    public final Long failedWeatherRequest;
    public final WeatherProvider lastSuccessfulWeatherProvider;

    public HeadwindStats(Long lastSuccessfulWeatherRequest, GpsCoordinates lastSuccessfulWeatherPosition, Long failedWeatherRequest, WeatherProvider lastSuccessfulWeatherProvider) {
        this.lastSuccessfulWeatherRequest = lastSuccessfulWeatherRequest;
        this.lastSuccessfulWeatherPosition = lastSuccessfulWeatherPosition;
        this.failedWeatherRequest = failedWeatherRequest;
        this.lastSuccessfulWeatherProvider = lastSuccessfulWeatherProvider;
    }

    /**
     * Used when decoding: bits 1, 2, 4 and 8 of seen0 mark fields one to four as present, and a
     * clear bit forces null whatever the argument holds. Example: seen0 = 5 keeps the request and
     * failedWeatherRequest arguments and nulls the position and provider.
     */
    public HeadwindStats(int seen0, Long lastSuccessfulWeatherRequest, GpsCoordinates lastSuccessfulWeatherPosition, Long failedWeatherRequest, WeatherProvider lastSuccessfulWeatherProvider) {
        if((seen0 & 1) == 0) {
            this.lastSuccessfulWeatherRequest = null;
        }
        else {
            this.lastSuccessfulWeatherRequest = lastSuccessfulWeatherRequest;
        }
        if((seen0 & 2) == 0) {
            this.lastSuccessfulWeatherPosition = null;
        }
        else {
            this.lastSuccessfulWeatherPosition = lastSuccessfulWeatherPosition;
        }
        if((seen0 & 4) == 0) {
            this.failedWeatherRequest = null;
        }
        else {
            this.failedWeatherRequest = failedWeatherRequest;
        }
        if((seen0 & 8) == 0) {
            this.lastSuccessfulWeatherProvider = null;
            return;
        }
        this.lastSuccessfulWeatherProvider = lastSuccessfulWeatherProvider;
    }

    // Fields whose bit is set in mask keep the value from stats.
    public static HeadwindStats copy$default(HeadwindStats stats, Long lastSuccessfulWeatherRequest, GpsCoordinates lastSuccessfulWeatherPosition, Long failedWeatherRequest, WeatherProvider lastSuccessfulWeatherProvider, int mask) {
        // Example: mask 14 (bits 2, 4 and 8) keeps position, failedWeatherRequest and provider
        // from stats and takes lastSuccessfulWeatherRequest from the argument; mask 0 uses all
        // four arguments.
        if((mask & 1) != 0) {
            lastSuccessfulWeatherRequest = stats.lastSuccessfulWeatherRequest;
        }
        if((mask & 2) != 0) {
            lastSuccessfulWeatherPosition = stats.lastSuccessfulWeatherPosition;
        }
        if((mask & 4) != 0) {
            failedWeatherRequest = stats.failedWeatherRequest;
        }
        if((mask & 8) != 0) {
            lastSuccessfulWeatherProvider = stats.lastSuccessfulWeatherProvider;
        }
        return new HeadwindStats(lastSuccessfulWeatherRequest, lastSuccessfulWeatherPosition, failedWeatherRequest, lastSuccessfulWeatherProvider);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof HeadwindStats)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.lastSuccessfulWeatherRequest, ((HeadwindStats)other).lastSuccessfulWeatherRequest)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.lastSuccessfulWeatherPosition, ((HeadwindStats)other).lastSuccessfulWeatherPosition)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.failedWeatherRequest, ((HeadwindStats)other).failedWeatherRequest)) {
            return false;
        }
        // The provider is compared with ==, by identity, while the other three fields go through
        // Intrinsics.areEqual, which accepts nulls on either side.
        return this.lastSuccessfulWeatherProvider == ((HeadwindStats)other).lastSuccessfulWeatherProvider;
    }

    @Override
    public final int hashCode() {
        int providerHash = 0;
        int requestHash = this.lastSuccessfulWeatherRequest == null ? 0 : this.lastSuccessfulWeatherRequest.hashCode();
        int positionHash = lastSuccessfulWeatherPosition == null ? 0 : lastSuccessfulWeatherPosition.hashCode();
        int failedHash = this.failedWeatherRequest == null ? 0 : this.failedWeatherRequest.hashCode();
        WeatherProvider provider = this.lastSuccessfulWeatherProvider;
        if(provider != null) {
            providerHash = provider.hashCode();
        }
        // Each null field contributes 0 and the hashes are folded with multiplier 31, so equal
        // objects hash equally. Example: request hash 1 with the rest null gives 1·31³ = 29791.
        return (((requestHash * 0x1F + positionHash) * 0x1F + failedHash) * 0x1F + providerHash);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and null ones print as null.
        return "HeadwindStats(lastSuccessfulWeatherRequest=" + this.lastSuccessfulWeatherRequest + ", lastSuccessfulWeatherPosition=" + lastSuccessfulWeatherPosition + ", failedWeatherRequest=" + this.failedWeatherRequest + ", lastSuccessfulWeatherProvider=" + this.lastSuccessfulWeatherProvider + ")";
    }
}
