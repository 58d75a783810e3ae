/*
 * Holds a location as three signed integers, longitude, latitude and altitude, inside a custom
 * parameter, and converts it to and from a bit list. Decoding reads the header and then the three
 * values back to back in that order. Encoding appends them in the same order, so the two methods
 * must change together.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedInteger;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.UnsignedIntReader;

public class MotoTagGPS extends org.weldalia.ltk.generated.parameters.Custom {

  public static final Logger logger = Logger.getLogger(MotoTagGPS.class);

  /**
   * Must equal the subtype set in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 1000;

  /**
   * Raw signed values; no scale or unit is applied anywhere in this class.
   */
  public SignedInteger longitude;
  public SignedInteger latitude;
  public SignedInteger altitude;

  /**
   * The coordinates stay null until they are set, and encoding reads all three.
   */
  public MotoTagGPS () {
    vendorIdentifier = (new UnsignedInteger(161));
    parameterSubtype = (new UnsignedInteger(1000));
  }

  public MotoTagGPS (LLRPBitList bitList) {
    decodeBinary(bitList);
  }

  public MotoTagGPS (org.weldalia.ltk.generated.parameters.Custom parameter) {
    decodeBinary(parameter.encodeBinary());
  }

  public static Integer length () {
    return 0;
  }

  @Override
  public final void decodeBinarySpecific (LLRPBitList bitList) {
    int index = 0;
    vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(bitList, index));
    index += UnsignedInteger.length();
    // Each coordinate takes SignedInteger.length() bits starting at index, and index then moves
    // past it; swapping two of these lines would swap the coordinates on the wire without raising
    // any error.
    longitude = new SignedInteger(bitList.subList(index, SignedInteger.length()));
    index += SignedInteger.length();
    latitude = new SignedInteger(bitList.subList(index, SignedInteger.length()));
    index += SignedInteger.length();
    altitude = new SignedInteger(bitList.subList(index, SignedInteger.length()));
    index += SignedInteger.length();

  }

  public LLRPBitList encodeBinarySpecific () {
    LLRPBitList bitList = new LLRPBitList();

    if (vendorIdentifier == null) {
      logger.warn(" vendorIdentifier not set");
    }
    bitList.append(vendorIdentifier.encodeBinary());
    if (parameterSubtype == null) {
      logger.warn(" parameterSubtype not set");
    }
    bitList.append(parameterSubtype.encodeBinary());
    if (longitude == null) {
      logger.warn(" longitude not set");
    }
    bitList.append(longitude.encodeBinary());
    if (latitude == null) {
      logger.warn(" latitude not set");
    }
    bitList.append(latitude.encodeBinary());
    if (altitude == null) {
      logger.warn(" altitude not set");
    }
    bitList.append(altitude.encodeBinary());

    return bitList;
  }

  public String getName() {
    return "MotoTagGPS";
  }

  public SignedInteger getaltitude() {
    return altitude;
  }

  public SignedInteger getlatitude() {
    return latitude;
  }

  public SignedInteger getlongitude() {
    return longitude;
  }

  public void setaltitude(SignedInteger altitude) {
    this.altitude = altitude;
  }

  public void setlatitude(SignedInteger latitude) {
    this.latitude = latitude;
  }

  public void setlongitude(SignedInteger longitude) {
    this.longitude = longitude;
  }

}
