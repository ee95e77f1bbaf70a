/*
 * Persists a single UserModel by Java serialization into the app-private file user.dat, reads it
 * back and deletes it. Each save overwrites the previous file, so only the latest user is kept.
 * All three methods reach storage through MyApplication.getInst().
 */
package com.evlavik.hytshipper.user;

import android.app.Application;
import android.content.Context;

import com.evlavik.hytshipper.base.MyApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveUserTool {
    private static final String USER_INFO = "user.dat";

    //保存对象
    public static void saveObject(UserModel userModel) {
        FileOutputStream fileOut = null;
        ObjectOutputStream objectOut = null;
        try {
            Application app = MyApplication.getInst();
            // MODE_PRIVATE replaces any existing file instead of appending to it.
            fileOut = app.openFileOutput(USER_INFO, Context.MODE_PRIVATE);
            objectOut = new ObjectOutputStream(fileOut);
            objectOut.writeObject(userModel);
        } catch (Exception e) {
            // Any failure, including a field that cannot be serialized, is only printed; the
            // caller gets no signal that nothing was saved.
            e.printStackTrace();
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectOut != null) {
                try {
                    objectOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //获取对象
    public static UserModel openUserInfo() {
        FileInputStream fileIn = null;
        ObjectInputStream objectIn = null;
        try {
            Application app = MyApplication.getInst();
            fileIn = app.openFileInput(USER_INFO);
            objectIn = new ObjectInputStream(fileIn);
            // A stored object of another type makes the cast throw ClassCastException, which the
            // catch below handles like any other error.
            return (UserModel) objectIn.readObject();
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached for a missing file, a failed read or a type mismatch; callers must treat null as
        // no saved user.
        return null;
    }

    //删除对象
    public static void deleteUserInfo() {
        // deleteFile returns false when there is no file; the result is ignored, so deleting twice
        // changes nothing.
        MyApplication.getInst().deleteFile(USER_INFO);
    }

}
