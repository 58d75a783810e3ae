/*
 * Converts the vendor-specific Custom parameter with subtype 458 to and from bits. It has the same
 * layout as MotoNXPResetQuietOpSpecResult: header, then a result enumeration, then opSpecID.
 * decodeBinarySpecific advances a bit offset across those fields and encodeBinarySpecific appends
 * them in the same sequence, so both methods must change together. The no-argument constructor
 * sets only the vendor identifier and subtype; result and opSpecID must be assigned before
 * encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoNXPSetQuietOpSpecResult extends Custom
{
   public static final int PARAMETER_SUBTYPE = 458;

   public static final Logger logger = Logger.getLogger(MotoNXPSetQuietOpSpecResult.class);

   /**
    * Precedes opSpecID in both decoding and encoding.
    */
   public MotoNXPOpSpecResultType result;
   public UnsignedShort opSpecID;

   public MotoNXPSetQuietOpSpecResult()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoNXPSetQuietOpSpecResult(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   /**
    * Reinterprets a generic Custom by encoding it and decoding those bits with this class's
    * layout.
    */
   public MotoNXPSetQuietOpSpecResult(Custom p)
   {
      this.decodeBinary(p.encodeBinary());
   }

   @Override
   public final void decodeBinarySpecific(LLRPBitList buffer)
   {
      int offset = 0;
      this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      // The result width comes from MotoNXPOpSpecResultType.length(), which is passed to subList
      // as the size of the slice; the offset then advances by that same width, so opSpecID is read
      // from the first bit after it.
      this.result = new MotoNXPOpSpecResultType(buffer.subList((offset), (MotoNXPOpSpecResultType.length())));
      offset += MotoNXPOpSpecResultType.length();
      this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(buffer, (offset)));
      offset += UnsignedShort.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // A missing field is logged and then still dereferenced, so every field must be set before
      // this method runs or it throws a NullPointerException.
      if (this.vendorIdentifier == null)
      {
         MotoNXPSetQuietOpSpecResult.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoNXPSetQuietOpSpecResult.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.result == null)
      {
         MotoNXPSetQuietOpSpecResult.logger.warn(" result not set");
      }
      resultBuffer.append(this.result.encodeBinary());
      if (this.opSpecID == null)
      {
         MotoNXPSetQuietOpSpecResult.logger.warn(" opSpecID not set");
      }
      resultBuffer.append(this.opSpecID.encodeBinary());
      return resultBuffer;
   }

   @Override
   public String getName()
   {
      // A fixed name string that is not tied to the class by code.
      return "MotoNXPSetQuietOpSpecResult";
   }

   public UnsignedShort getOpSpecID()
   {
      return this.opSpecID;
   }

   public MotoNXPOpSpecResultType getResult()
   {
      return this.result;
   }

   public void setOpSpecID(UnsignedShort opSpecID)
   {
      this.opSpecID = opSpecID;
   }

   public void setResult(MotoNXPOpSpecResultType result)
   {
      this.result = result;
   }
}
