/*
 * Converts the vendor-specific Custom parameter with subtype 460, which carries a result value and
 * an opSpecID, to and from bits. decodeBinarySpecific reads the header, then result, then opSpecID
 * at consecutive bit offsets, and encodeBinarySpecific appends them in the same order, so a layout
 * change must be made in both. The no-argument constructor fills only the header; result and
 * opSpecID must be assigned before encoding.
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

public class MotoNXPResetQuietOpSpecResult extends Custom
{
   public static final int PARAMETER_SUBTYPE = 460;

   public static final Logger logger = Logger.getLogger(MotoNXPResetQuietOpSpecResult.class);

   /**
    * On the wire this field comes first and opSpecID follows, which is the reverse of the leading
    * opSpecID in MotoNXPResetQuiet.
    */
   public MotoNXPOpSpecResultType result;
   public UnsignedShort opSpecID;

   public MotoNXPResetQuietOpSpecResult()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoNXPResetQuietOpSpecResult(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   /**
    * Parses the bits produced by p.encodeBinary() with this class's layout, so p must hold a
    * result and opSpecID in that order.
    */
   public MotoNXPResetQuietOpSpecResult(Custom p)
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
      // The enumeration is built from a sub-list that starts at offset and is given
      // MotoNXPOpSpecResultType.length() as its size, rather than read through a reader helper;
      // opSpecID begins right after that width.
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
      if (this.vendorIdentifier == null)
      {
         MotoNXPResetQuietOpSpecResult.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoNXPResetQuietOpSpecResult.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      // Logging does not stop the method: a null result still reaches encodeBinary on the next
      // line and throws a NullPointerException.
      if (this.result == null)
      {
         MotoNXPResetQuietOpSpecResult.logger.warn(" result not set");
      }
      resultBuffer.append(this.result.encodeBinary());
      if (this.opSpecID == null)
      {
         MotoNXPResetQuietOpSpecResult.logger.warn(" opSpecID not set");
      }
      resultBuffer.append(this.opSpecID.encodeBinary());
      return resultBuffer;
   }

   @Override
   public String getName()
   {
      // A hardcoded name that must be kept in step with the class name by hand.
      return "MotoNXPResetQuietOpSpecResult";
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
