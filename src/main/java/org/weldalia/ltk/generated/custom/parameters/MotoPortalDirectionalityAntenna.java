/*
 * Converts the vendor-specific Custom parameter with subtype 273, which pairs an antenna
 * identifier with a direction value, to and from bits. decodeBinarySpecific reads the header,
 * antennaID and direction at successive bit offsets, and encodeBinarySpecific appends them in that
 * same order, so both methods must change together. The no-argument constructor sets only the
 * header; antennaID and direction must be assigned before encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoPortalDirectionalityAntennaDirection;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoPortalDirectionalityAntenna extends Custom
{
   public static final int PARAMETER_SUBTYPE = 273;

   public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityAntenna.class);

   /**
    * Comes first in the payload, ahead of direction.
    */
   public UnsignedShort antennaID;
   /**
    * Its bit width is set by MotoPortalDirectionalityAntennaDirection.length(), and it is the last
    * field decoded.
    */
   public MotoPortalDirectionalityAntennaDirection direction;

   public MotoPortalDirectionalityAntenna()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoPortalDirectionalityAntenna(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   public MotoPortalDirectionalityAntenna(Custom p)
   {
      // Reparses p's encoded bits with this layout, so p must carry an UnsignedShort antenna
      // identifier followed by a direction value.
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
      // If the header integers are 32 bits and UnsignedShort is 16, antennaID spans bits 64 to 79
      // and direction begins at bit 80.
      this.antennaID = new UnsignedShort(BitListFieldReader.readUnsignedShort(buffer, (offset)));
      offset += UnsignedShort.length();
      // Built from a sub-list that starts at offset and is sized by the enumeration's own length,
      // rather than read by a reader helper.
      this.direction = new MotoPortalDirectionalityAntennaDirection(buffer.subList((offset), (MotoPortalDirectionalityAntennaDirection.length())));
      offset += MotoPortalDirectionalityAntennaDirection.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // Logging does not stop the method; any null field reaches encodeBinary on the next line and
      // throws a NullPointerException.
      if (this.vendorIdentifier == null)
      {
         MotoPortalDirectionalityAntenna.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoPortalDirectionalityAntenna.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.antennaID == null)
      {
         MotoPortalDirectionalityAntenna.logger.warn(" antennaID not set");
      }
      resultBuffer.append(this.antennaID.encodeBinary());
      if (this.direction == null)
      {
         MotoPortalDirectionalityAntenna.logger.warn(" direction not set");
      }
      resultBuffer.append(this.direction.encodeBinary());
      return resultBuffer;
   }

   public UnsignedShort getAntennaID()
   {
      return this.antennaID;
   }

   public MotoPortalDirectionalityAntennaDirection getDirection()
   {
      return this.direction;
   }

   @Override
   public String getName()
   {
      // A hardcoded name that must be kept in step with the class name.
      return "MotoPortalDirectionalityAntenna";
   }

   public void setAntennaID(UnsignedShort antennaID)
   {
      this.antennaID = antennaID;
   }

   public void setDirection(MotoPortalDirectionalityAntennaDirection direction)
   {
      this.direction = direction;
   }
}
