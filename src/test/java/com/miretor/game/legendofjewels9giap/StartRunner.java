package com.miretor.game.legendofjewels9giap;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's start on its Robolectric host. It plays the script named by -Dscript, one action a
 * line, and prints one status line after each: frames N | touch X Y | back | pause | resume |
 * restart | yes | no.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner
{
	@Test
	public void play() throws Exception
	{
		Host host = new Host();
		System.out.println("start " + host.status());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script"))))
		{
			String[] a = line.trim().split("\\s+");
			switch (a[0])
			{
			case "frames": host.frames(Integer.parseInt(a[1])); break;
			case "touch": host.touch(Float.parseFloat(a[1]), Float.parseFloat(a[2])); break;
			case "back": host.back(); break;
			case "pause": host.controller.pause(); break;
			case "resume": host.controller.resume(); break;
			case "restart": host.restart(); break;
			case "yes": host.press(Host.YES); break;
			case "no": host.press(Host.NO); break;
			default: continue;
			}
			host.idle();
			System.out.println(line.trim() + " -> " + host.status());
		}
	}
}
