package app.measurement;

/** Job result states with their numeric codes */
public enum JobResult {
  /**
   * Each value carries a fixed numeric code, so the declaration order must not be changed.
   */
  UNKNOWN(0),
  SUCCESS(1),
  FAILURE(2),
  BACKOFF(3);

  public final int value;

  JobResult(int value) {
    this.value = value;
  }
}
