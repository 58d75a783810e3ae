/*
 * Converts the vendor-specific Custom parameter with subtype 457 to and from bits. It uses the
 * same layout as MotoNXPResetQuiet, header then opSpecID then accessPassword, and differs only in
 * its subtype and name. The decoder and the encoder walk the fields in that one order, so an edit
 * to either needs the matching edit in the other. A new instance carries only the header, so both
 * payload fields must be set before encoding.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoNXPSetQuiet extends Custom
{
   public static final int PARAMETER_SUBTYPE = 457;

   public static final Logger logger = Logger.getLogger(MotoNXPSetQuiet.class);

   /**
    * Listed first here, yet written and read after opSpecID.
    */
   public UnsignedInteger accessPassword;
   public UnsignedShort opSpecID;

   public MotoNXPSetQuiet()
   {
      this.vendorIdentifier = new UnsignedInteger(161);
      this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
   }

   public MotoNXPSetQuiet(LLRPBitList buffer)
   {
      this.decodeBinary(buffer);
   }

   /**
    * Routes p through its own encoding and decodes the result with this layout, so p's payload
    * bits must be an opSpecID followed by an accessPassword.
    */
   public MotoNXPSetQuiet(Custom p)
   {
      this.decodeBinary(p.encodeBinary());
   }

   @Override
   public final void decodeBinarySpecific(LLRPBitList buffer)
   {
      // With 32-bit UnsignedInteger and 16-bit UnsignedShort lengths, the offsets run 0, 32, 64
      // and 80 for vendorIdentifier, parameterSubtype, opSpecID and accessPassword.
      int offset = 0;
      this.vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
      this.opSpecID = new UnsignedShort(BitListFieldReader.readUnsignedShort(buffer, (offset)));
      offset += UnsignedShort.length();
      this.accessPassword = new UnsignedInteger(UnsignedIntReader.readUnsignedInteger(buffer, (offset)));
      offset += UnsignedInteger.length();
   }

   public static Integer length()
   {
      return 0;
   }

   @Override
   public LLRPBitList encodeBinarySpecific()
   {
      LLRPBitList resultBuffer = new LLRPBitList();
      // Each check only warns; a null field is still dereferenced by the append below it, so
      // encoding throws instead of skipping the field.
      if (this.vendorIdentifier == null)
      {
         MotoNXPSetQuiet.logger.warn(" vendorIdentifier not set");
      }
      resultBuffer.append(this.vendorIdentifier.encodeBinary());
      if (this.parameterSubtype == null)
      {
         MotoNXPSetQuiet.logger.warn(" parameterSubtype not set");
      }
      resultBuffer.append(this.parameterSubtype.encodeBinary());
      if (this.opSpecID == null)
      {
         MotoNXPSetQuiet.logger.warn(" opSpecID not set");
      }
      resultBuffer.append(this.opSpecID.encodeBinary());
      if (this.accessPassword == null)
      {
         MotoNXPSetQuiet.logger.warn(" accessPassword not set");
      }
      resultBuffer.append(this.accessPassword.encodeBinary());
      return resultBuffer;
   }

   @Override
   public String getName()
   {
      // Fixed text matching the class's simple name; it is not derived by reflection.
      return "MotoNXPSetQuiet";
   }

   public UnsignedInteger getAccessPassword()
   {
      return this.accessPassword;
   }

   public UnsignedShort getOpSpecID()
   {
      return this.opSpecID;
   }

   public void setAccessPassword(UnsignedInteger accessPassword)
   {
      this.accessPassword = accessPassword;
   }

   public void setOpSpecID(UnsignedShort opSpecID)
   {
      this.opSpecID = opSpecID;
   }
}
