/*
 * Converts a fixed-layout custom parameter between its fields and a bit list. The fields are the
 * vendor identifier, the subtype, opSpecID, killPassword and an operation enumeration, read in
 * that order with a running bit offset and written back in the same order. It has no counted
 * arrays, so each field's offset is set by the widths of the types before it. The no-argument
 * constructor sets only the vendor identifier and subtype; opSpecID, killPassword and operation
 * come from setters or from decoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoC1G2RecommissionOperation;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoC1G2Recommission extends Custom
{
  public static final Logger LOG = Logger.getLogger(MotoC1G2Recommission.class);
  /**
   * Must equal the literal subtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 451;
  public UnsignedShort opSpecID;
  public UnsignedInteger killPassword;
  public MotoC1G2RecommissionOperation operation;
  
  /**
   * opSpecID, killPassword and operation stay null here until their setters run.
   */
  public MotoC1G2Recommission()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(451);
  }
  
  public MotoC1G2Recommission(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  /**
   * Builds the instance by encoding a generic Custom and decoding those bits with this layout.
   */
  public MotoC1G2Recommission(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  
  /**
   * Always returns 0 and is not used by the decode offsets below.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public final void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    // Reading starts at offset 0, so the bits passed in must begin at the vendor identifier.
    this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(0)));
    int i = UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedShort.length();
    // killPassword starts at 2 * UnsignedInteger.length() + UnsignedShort.length(), just after
    // opSpecID.
    this.killPassword = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(paramLLRPBitList,Integer.valueOf(i)));
    i += UnsignedInteger.length();
    // operation is cut out as a sub-list of MotoC1G2RecommissionOperation.length() bits, and it is
    // the last field this method reads.
    this.operation = new MotoC1G2RecommissionOperation(paramLLRPBitList.subList(Integer.valueOf(i),
        Integer.valueOf(MotoC1G2RecommissionOperation.length())));
    i += MotoC1G2RecommissionOperation.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // The append order must match the read order in decodeBinarySpecific, with killPassword
    // between opSpecID and operation.
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOG.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOG.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.opSpecID == null) {
      LOG.warn(" opSpecID not set");
    }
    localLLRPBitList.append(this.opSpecID.encodeBinary());
    if (this.killPassword == null) {
      LOG.warn(" killPassword not set");
    }
    localLLRPBitList.append(this.killPassword.encodeBinary());
    if (this.operation == null) {
      LOG.warn(" operation not set");
    }
    localLLRPBitList.append(this.operation.encodeBinary());
    return localLLRPBitList;
  }
  
  public UnsignedInteger getKillPassword()
  {
    return this.killPassword;
  }
  
  @Override
  public String getName()
  {
    return "MotoC1G2Recommission";
  }
  
  public UnsignedShort getOpSpecID()
  {
    return this.opSpecID;
  }
  
  public MotoC1G2RecommissionOperation getOperation()
  {
    return this.operation;
  }
  
  public void setKillPassword(UnsignedInteger paramUnsignedInteger)
  {
    this.killPassword = paramUnsignedInteger;
  }
  
  public void setOpSpecID(UnsignedShort paramUnsignedShort)
  {
    this.opSpecID = paramUnsignedShort;
  }
  
  public void setOperation(MotoC1G2RecommissionOperation paramMotoC1G2RecommissionOperation)
  {
    this.operation = paramMotoC1G2RecommissionOperation;
  }
}
