package app.measurement;

/**
 * Receiver of the measurement tasks' results.
 */
public interface MeasurementSink {
}
