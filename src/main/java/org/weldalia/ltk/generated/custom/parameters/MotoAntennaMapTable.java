/*
 * Holds a custom parameter and converts it to and from a bit list. After the vendor and subtype
 * header it has an antenna byte, three unsigned integers (xpseudo, ypseudo and zpseudo) and an
 * antennaGroup byte. decodeBinarySpecific reads these fields in that order at a running bit
 * offset, and encodeBinarySpecific appends them in the same order. Changing one method without the
 * other breaks round trips.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedByte;
import org.weldalia.ltk.types.UnsignedInteger;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoAntennaMapTable extends  Custom {
  
  /* antenna*/
  public UnsignedByte                antenna;
  /* xpseudo */
  public UnsignedInteger             xpseudo;
  /* ypseudo */
  public UnsignedInteger             ypseudo;
  /* zpseudo */
  public UnsignedInteger             zpseudo;
  /* antennaGroup*/
  public UnsignedByte                antennaGroup;
  
  /**
   * Written into parameterSubtype by the no-argument constructor; decoding takes the value from
   * the bits and does not check it.
   */
  public static final int    PARAMETER_SUBTYPE = 906;
  public final static Logger logger                    = Logger.getLogger(MotoAntennaMapTable.class);

  /**
   * Sets only the header; the five payload fields stay null until set.
   */
  public MotoAntennaMapTable() {
    vendorIdentifier = new  UnsignedInteger(161);
    parameterSubtype = new  UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the given Custom and decodes those bits with this class's field layout.
   */
  public MotoAntennaMapTable(Custom custom_p) {
    LLRPBitList oldBitList = custom_p.encodeBinary();
    decodeBinary(oldBitList);
  }

  public MotoAntennaMapTable(LLRPBitList bitList_p) {
    decodeBinary(bitList_p);
  }
  
  public static Integer length() {
    int l = 0;
    return l;
  }
  
  /**
   * Advances the offset by UnsignedByte.length() or UnsignedInteger.length() according to each
   * field's type. The two byte fields bracket the three integers, so changing any field's type
   * moves every field after it.
   */
  @Override
  public final void decodeBinarySpecific(LLRPBitList bitList_p)  {
    int offset = 0;
    /* decode vendorIdentifier */
    vendorIdentifier = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode parameterSubtype */
    parameterSubtype = new  UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode antenna*/
    antenna = new UnsignedByte(BitListFieldReader.unsignedByteAt(bitList_p, offset));
    offset += UnsignedByte.length();
    /* decode xpseudo*/
    xpseudo = new UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode ypseudo*/
    ypseudo = new UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode zpseudo*/
    zpseudo = new UnsignedInteger(UnsignedIntReader.bitsAt(bitList_p, offset));
    offset += UnsignedInteger.length();
    /* decode antennaGroup*/
    antennaGroup = new UnsignedByte(BitListFieldReader.unsignedByteAt(bitList_p, offset));
    offset += UnsignedByte.length();
  }

  /**
   * All seven fields must be non-null before this is called. Each check only logs a warning, and
   * the append that follows still uses the field.
   */
  @Override
  public LLRPBitList encodeBinarySpecific()  {
    LLRPBitList b = new LLRPBitList();
    /* encode vendorIdentifier */
    if (vendorIdentifier == null) {
      logger.warn(" vendorIdentifier not set");
    }
    b.append(vendorIdentifier.encodeBinary());
    /* encode parameterSubtype */
    if (parameterSubtype == null) {
      logger.warn(" parameterSubtype not set");
    }
    b.append(parameterSubtype.encodeBinary());
    /* encode antenna*/
    if (antenna == null) {
      logger.warn(" antenna not set");
    }
    b.append(antenna.encodeBinary());
    /* encode xpseudo*/
    if (xpseudo == null) {
      logger.warn(" xpseudo not set");
    }
    b.append(xpseudo.encodeBinary());
    /* encode ypseudo*/
    if (ypseudo == null) {
      logger.warn(" ypseudo not set");
    }
    b.append(ypseudo.encodeBinary());
    /* encode zpseudo*/
    if (zpseudo == null) {
      logger.warn(" zpseudo not set");
    }
    b.append(zpseudo.encodeBinary());
    /* encode antennaGroup*/
    if (antennaGroup == null) {
      logger.warn(" antennaGroup not set");
    }
    b.append(antennaGroup.encodeBinary());
        return b;
  }

	/**
	 * Getters return the stored objects themselves, or null for fields never set or decoded.
	 */
	public UnsignedByte getAntenna() {
		return antenna;
	}
	
	public UnsignedByte getAntennaGroup() {
		return antennaGroup;
	}
	
	@Override
	public String getName() {
		return "MotoAntennaMapTable";
    }
	
	public UnsignedInteger getXpseudo() {
		return xpseudo;
	}
	
	public UnsignedInteger getYpseudo() {
		return ypseudo;
	}
	
	public UnsignedInteger getZpseudo() {
		return zpseudo;
	}

	//-- setters
	public void setAntenna(UnsignedByte antenna) {
		// Setters store the given object as is, including null; nothing checks ranges or null
		// here.
		this.antenna = antenna;
	}
	
	public void setAntennaGroup(UnsignedByte antennaGroup) {
		this.antennaGroup = antennaGroup;
	}

	public void setXpseudo(UnsignedInteger xpseudo) {
		this.xpseudo = xpseudo;
	}
	
	public void setYpseudo(UnsignedInteger ypseudo) {
		this.ypseudo = ypseudo;
	}
	
	public void setZpseudo(UnsignedInteger zpseudo) {
		this.zpseudo = zpseudo;
	}
}
