package app.measurement;

import java.util.EnumMap;

/** Map of consent types to the source of their consent status */
public final class ConsentMap {

  public final EnumMap values;

  /** Constructs an empty consent map */
  public ConsentMap() {
    values = new EnumMap<>(ConsentType.class);
  }

  /**
   * Constructs a consent map from consentMap
   *
   * @param consentMap consent type-state map
   */
  public ConsentMap(EnumMap consentMap) {
    // Copies the entries into a new map, so later changes to the argument do not show up here.
    values = new EnumMap<>(ConsentType.class);
    values.putAll(consentMap);
  }

  /**
   * Maps a numeric code to a consent source and stores it for the consent type
   *
   * @param consentType consent type
   * @param status numeric code of the consent source
   */
  public void setFromCode(ConsentType consentType, int status) {
    ConsentSource consentSource;

    // -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to INITIALIZATION, and anything else
    // to UNSET.
    if (status != -30) {
      if (status != -20) {
        if (status == -10) {
          consentSource = ConsentSource.MANIFEST;
        } else if (status != 0) {
          consentSource = status != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
        } else {
          consentSource = ConsentSource.API;
        }
      } else {
        consentSource = ConsentSource.API;
      }
    } else {
      consentSource = ConsentSource.TCF;
    }

    values.put(consentType, consentSource);
  }

  /**
   * Adds a consent status associated with the consent type to the current consent map
   *
   * @param consentType consent type
   * @param consentSource status for consent type
   */
  public void set(ConsentType consentType, ConsentSource consentSource) {
    values.put(consentType, consentSource);
  }

  @Override
  public String toString() {
    // Output is "1" followed by one source value for each consent type, in enum order; a missing
    // type counts as UNSET. Reordering ConsentType changes the string.
    StringBuilder version = new StringBuilder("1");

    for (ConsentType consentType : ConsentType.values()) {
      ConsentSource consentSource = (ConsentSource) values.get(consentType);

      if (consentSource == null) {
        consentSource = ConsentSource.UNSET;
      }

      version.append(consentSource.value);
    }

    return version.toString();
  }
}
